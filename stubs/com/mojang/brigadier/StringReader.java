// Stand-in for Brigadier's StringReader: a cursor over a typed command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public void skip() {
		cursor++;
	}

	/** One word up to the next space. */
	public String readUnquotedString() {
		int start = cursor;
		// Stops only at a space; Brigadier stops at any character not allowed unquoted.
		while (canRead() && peek() != ' ') {
			skip();
		}
		return string.substring(start, cursor);
	}

	/** A "quoted string" (with \" and \\ escapes) or one word. */
	public String readString() throws CommandSyntaxException {
		if (!canRead() || peek() != '"') {
			return readUnquotedString();
		}
		skip();
		StringBuilder result = new StringBuilder();
		boolean escaped = false;
		while (canRead()) {
			char c = string.charAt(cursor++);
			if (escaped) {
				result.append(c);
				escaped = false;
			} else if (c == '\\') {
				escaped = true;
			} else if (c == '"') {
				return result.toString();
			} else {
				result.append(c);
			}
		}
		throw new CommandSyntaxException("Unclosed quoted string at position " + cursor + ": " + string);
	}
}
