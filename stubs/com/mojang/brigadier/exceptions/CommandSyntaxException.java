// Stand-in for Brigadier's CommandSyntaxException: a typed line that can't be parsed.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
