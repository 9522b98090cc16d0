// Stand-in for Minecraft's Entity (the host): what a command source or a death event holds.
package net.minecraft.world.entity;

public class Entity {
}
