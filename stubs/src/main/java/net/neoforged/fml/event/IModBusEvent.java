// Stand-in for the host (FML), not the real class: marker of the events posted on a mod bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
