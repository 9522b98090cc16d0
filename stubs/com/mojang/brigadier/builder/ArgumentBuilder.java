// Stand-in for Brigadier's ArgumentBuilder: children and the command of a node being built.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Command<S> command;

	protected abstract T getThis();

	protected abstract CommandNode<S> createNode();

	/**
	 * The child builder is kept and built only when this one is, whereas Brigadier builds it at
	 * once in then(), so changes made to a child builder after then() reach the tree here but not
	 * there.
	 */
	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public CommandNode<S> build() {
		CommandNode<S> node = createNode();
		node.setCommand(command);
		for (ArgumentBuilder<S, ?> argument : arguments) {
			node.addChild(argument.build());
		}
		return node;
	}
}
