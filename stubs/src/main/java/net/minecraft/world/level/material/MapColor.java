// Stand-in for the host (Minecraft), not the real class: a block's colour on maps, by id only.
package net.minecraft.world.level.material;

public class MapColor {

    public static final MapColor NONE = new MapColor(0);
    public static final MapColor GRASS = new MapColor(1);
    public static final MapColor STONE = new MapColor(2);
    public static final MapColor WOOD = new MapColor(3);
    public static final MapColor QUARTZ = new MapColor(4);
    public static final MapColor GOLD = new MapColor(5);
    public static final MapColor PLANT = new MapColor(6);
    public static final MapColor COLOR_GRAY = new MapColor(7);
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor(8);
    public static final MapColor COLOR_BLACK = new MapColor(9);
    public static final MapColor TERRACOTTA_WHITE = new MapColor(10);

    private MapColor(int id) {
    }
}
