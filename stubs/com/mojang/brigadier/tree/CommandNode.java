// Stand-in for Brigadier's command tree nodes: a literal (no type) or an argument, with its command and children.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;

	public CommandNode(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public Command<S> getCommand() {
		return command;
	}

	public void setCommand(Command<S> command) {
		this.command = command;
	}

	/** Adds a child; one of the same name is merged with it, so that registrations of one literal share a tree. */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> child = children.get(node.name);
		if (child == null) {
			children.put(node.name, node);
			return;
		}
		if (node.command != null) {
			child.command = node.command;
		}
		for (CommandNode<S> grandchild : node.children.values()) {
			child.addChild(grandchild);
		}
	}

	/**
	 * Parses the rest of the line below this node, putting argument values in arguments.
	 * Returns the node that the line ends on when it has a command, else null.
	 * A literal child whose name is the next word is the only one tried; else the argument children are.
	 */
	public CommandNode<S> parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		if (!reader.canRead()) {
			return command != null ? this : null;
		}
		int start = reader.getCursor();
		String word = reader.readUnquotedString();
		CommandNode<S> literal = children.get(word);
		List<CommandNode<S>> candidates = new ArrayList<>();
		if (literal != null && literal.type == null) {
			candidates.add(literal);
		} else {
			for (CommandNode<S> child : children.values()) {
				if (child.type != null) {
					candidates.add(child);
				}
			}
		}
		CommandSyntaxException error = null;
		for (CommandNode<S> child : candidates) {
			reader.setCursor(start);
			Map<String, Object> childArguments = new HashMap<>(arguments);
			try {
				if (child.type == null) {
					reader.readUnquotedString();
				} else {
					childArguments.put(child.name, child.type.parse(reader));
				}
			} catch (CommandSyntaxException e) {
				error = e;
				continue;
			}
			if (reader.canRead()) {
				if (reader.peek() != ' ') {
					continue;
				}
				reader.skip();
			}
			CommandNode<S> result = child.parse(reader, childArguments);
			if (result != null) {
				arguments.putAll(childArguments);
				return result;
			}
		}
		reader.setCursor(start);
		if (error != null) {
			throw error;
		}
		return null;
	}
}
