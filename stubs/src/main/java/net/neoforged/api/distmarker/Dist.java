// Stand-in for the host (NeoForge), not the real class: the two sides a class may be meant for.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
