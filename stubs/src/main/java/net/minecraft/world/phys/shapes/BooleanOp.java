// Stand-in for the host (Minecraft), not the real class: how two shapes combine, cell by cell.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {

    BooleanOp ONLY_FIRST = (first, second) -> first && !second;
    BooleanOp OR = (first, second) -> first || second;

    boolean apply(boolean first, boolean second);
}
