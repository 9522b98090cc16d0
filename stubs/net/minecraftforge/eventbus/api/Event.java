// Stand-in for Forge's Event (the host, not to be had here): what a bus posts.
package net.minecraftforge.eventbus.api;

public class Event {
}
