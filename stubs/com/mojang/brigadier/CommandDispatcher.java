// Stand-in for Brigadier's CommandDispatcher (com.mojang:brigadier, not served by a registry reached here):
// registers command trees, merging those of one literal, and runs a typed line for a source.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null);

	public void register(LiteralArgumentBuilder<S> command) {
		root.addChild(command.build());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root.parse(new StringReader(input), arguments);
		if (node == null) {
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		}
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
