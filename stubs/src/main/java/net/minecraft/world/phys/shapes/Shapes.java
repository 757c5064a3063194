// Stand-in for the host (Minecraft), not the real class: builds and combines block shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.world.phys.AABB;

public final class Shapes {

    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {
    }

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    /** A box in block-local units (0..1); a flat or inverted box is empty. */
    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // An inverted box gives empty here, where Minecraft's Shapes.box throws
        // IllegalArgumentException; a flat box is empty in both.
        if (minX >= maxX || minY >= maxY || minZ >= maxZ) {
            return EMPTY;
        }
        return new VoxelShape(List.of(new AABB(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        VoxelShape result = first;
        for (VoxelShape other : others) {
            result = join(result, other, BooleanOp.OR);
        }
        return result;
    }

    /**
     * Combines two shapes: space is cut into cells along every box edge of both, each cell is kept
     * when the op says so, and kept cells are merged into runs along x.
     */
    public static VoxelShape join(VoxelShape first, VoxelShape second, BooleanOp op) {
        // An op that is true for two empty cells is accepted here and only fills cells inside the
        // edges, where Minecraft's join throws IllegalArgumentException for it.
        List<AABB> a = first.toAabbs();
        List<AABB> b = second.toAabbs();
        double[] xs = edges(a, b, 0);
        double[] ys = edges(a, b, 1);
        double[] zs = edges(a, b, 2);
        List<AABB> out = new ArrayList<>();
        for (int k = 0; k + 1 < zs.length; k++) {
            for (int j = 0; j + 1 < ys.length; j++) {
                int runStart = -1;
                for (int i = 0; i + 1 <= xs.length; i++) {
                    boolean keep = false;
                    if (i + 1 < xs.length) {
                        double cx = (xs[i] + xs[i + 1]) / 2.0;
                        double cy = (ys[j] + ys[j + 1]) / 2.0;
                        double cz = (zs[k] + zs[k + 1]) / 2.0;
                        keep = op.apply(inside(a, cx, cy, cz), inside(b, cx, cy, cz));
                    }
                    if (keep && runStart < 0) {
                        runStart = i;
                    } else if (!keep && runStart >= 0) {
                        out.add(new AABB(xs[runStart], ys[j], zs[k], xs[i], ys[j + 1], zs[k + 1]));
                        runStart = -1;
                    }
                }
            }
        }
        return out.isEmpty() ? EMPTY : new VoxelShape(out);
    }

    private static double[] edges(List<AABB> a, List<AABB> b, int axis) {
        TreeSet<Double> set = new TreeSet<>();
        for (List<AABB> list : List.of(a, b)) {
            for (AABB box : list) {
                set.add(axis == 0 ? box.minX : axis == 1 ? box.minY : box.minZ);
                set.add(axis == 0 ? box.maxX : axis == 1 ? box.maxY : box.maxZ);
            }
        }
        return set.stream().mapToDouble(Double::doubleValue).toArray();
    }

    private static boolean inside(List<AABB> boxes, double x, double y, double z) {
        for (AABB box : boxes) {
            if (x > box.minX && x < box.maxX && y > box.minY && y < box.maxY && z > box.minZ && z < box.maxZ) {
                return true;
            }
        }
        return false;
    }
}
