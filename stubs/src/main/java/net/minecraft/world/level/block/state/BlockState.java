// Stand-in for the host (Minecraft), not the real class: a block with its property values; reads go to the block and its Properties.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Pairs a block with its property values and passes every shape, survival and interaction query to
 * that block. Unlike Minecraft, states are fresh objects compared by value, and none of them
 * carries a fluid.
 */
public class BlockState {

    /** Air everywhere: what a state's own shape is judged against. */
    private static final BlockGetter EMPTY_GETTER = new BlockGetter() {
        @Override
        public BlockState getBlockState(BlockPos pos) {
            return Blocks.AIR.defaultBlockState();
        }

        @Override
        public FluidState getFluidState(BlockPos pos) {
            return FluidState.EMPTY;
        }
    };

    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private Boolean solid;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block getBlock() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    // ---- Property values ----

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        @SuppressWarnings("unchecked")
        T typed = (T) value;
        return typed;
    }

    /** A state like this one with the property set; throws if the block has no such property or value. */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // Each call makes a new object, where Minecraft hands back the one shared state for that
        // combination of values. Equality here therefore depends on equals below, not on ==.
        return new BlockState(owner, changed);
    }

    // ---- Kind ----

    public boolean isAir() {
        return owner.properties().isAir;
    }

    public boolean canBeReplaced() {
        return owner.properties().replaceable;
    }

    public boolean hasBlockEntity() {
        return owner instanceof EntityBlock;
    }

    /** No fluids in this host. */
    public FluidState getFluidState() {
        // Always empty, even for a waterlogged block, unlike Minecraft, where water and
        // waterlogged states report their fluid.
        return FluidState.EMPTY;
    }

    /**
     * Forced solid, or a collision shape (for no one, at no place) whose bounds fill at least half
     * the block. Carpets, ladders and passable blocks are not solid; slabs, stairs and chests are.
     */
    public boolean isSolid() {
        if (solid == null) {
            if (owner.properties().forceSolidOn) {
                solid = true;
            } else {
                VoxelShape shape = getCollisionShape(EMPTY_GETTER, BlockPos.ZERO);
                if (shape.isEmpty()) {
                    solid = false;
                } else {
                    AABB b = shape.bounds();
                    solid = (b.maxX - b.minX) * (b.maxY - b.minY) * (b.maxZ - b.minZ) >= 0.5;
                }
            }
        }
        return solid;
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return owner.canSurvive(this, level, pos);
    }

    // ---- Shapes ----

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return getShape(level, pos, CollisionContext.empty());
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return owner.getShape(this, level, pos, context);
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return getCollisionShape(level, pos, CollisionContext.empty());
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
        return owner.getCollisionShape(this, level, pos, context);
    }

    /** The collision shape covers the whole face on that side. */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
        // The face is judged on the collision shape. Minecraft judges it on the block's support
        // shape, which a block may override so that it differs from its collision shape.
        final double e = 1.0E-7;
        List<double[]> rects = new ArrayList<>();
        for (AABB b : getCollisionShape(level, pos).toAabbs()) {
            switch (face) {
                case UP -> { if (b.maxY >= 1 - e) rects.add(new double[]{b.minX, b.minZ, b.maxX, b.maxZ}); }
                case DOWN -> { if (b.minY <= e) rects.add(new double[]{b.minX, b.minZ, b.maxX, b.maxZ}); }
                case NORTH -> { if (b.minZ <= e) rects.add(new double[]{b.minX, b.minY, b.maxX, b.maxY}); }
                case SOUTH -> { if (b.maxZ >= 1 - e) rects.add(new double[]{b.minX, b.minY, b.maxX, b.maxY}); }
                case WEST -> { if (b.minX <= e) rects.add(new double[]{b.minZ, b.minY, b.maxZ, b.maxY}); }
                case EAST -> { if (b.maxX >= 1 - e) rects.add(new double[]{b.minZ, b.minY, b.maxZ, b.maxY}); }
            }
        }
        return coversUnitSquare(rects);
    }

    private static boolean coversUnitSquare(List<double[]> rects) {
        TreeSet<Double> us = new TreeSet<>(List.of(0.0, 1.0));
        TreeSet<Double> vs = new TreeSet<>(List.of(0.0, 1.0));
        for (double[] r : rects) {
            us.add(Math.max(0.0, Math.min(1.0, r[0])));
            us.add(Math.max(0.0, Math.min(1.0, r[2])));
            vs.add(Math.max(0.0, Math.min(1.0, r[1])));
            vs.add(Math.max(0.0, Math.min(1.0, r[3])));
        }
        Double[] u = us.toArray(new Double[0]);
        Double[] v = vs.toArray(new Double[0]);
        for (int i = 0; i + 1 < u.length; i++) {
            for (int j = 0; j + 1 < v.length; j++) {
                double cu = (u[i] + u[i + 1]) / 2.0;
                double cv = (v[j] + v[j + 1]) / 2.0;
                boolean covered = false;
                for (double[] r : rects) {
                    if (cu > r[0] && cu < r[2] && cv > r[1] && cv < r[3]) {
                        covered = true;
                        break;
                    }
                }
                if (!covered) {
                    return false;
                }
            }
        }
        return true;
    }

    // ---- Hooks ----

    public void entityInside(Level level, BlockPos pos, Entity entity) {
        owner.entityInside(this, level, pos, entity);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand,
            BlockHitResult hit) {
        return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    /** Whether the face toward {@code neighbor} in direction {@code dir} is hidden. */
    public boolean skipRendering(BlockState neighbor, Direction dir) {
        return owner.skipRendering(this, neighbor, dir);
    }

    // ---- Settings kept from the Properties ----

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState other && other.owner == owner && other.values.equals(values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(owner) * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
