// Stand-in for TFC.
package net.dries007.tfc.common.blockentities;

public class CropBlockEntity {
    public float growth;

    public void setGrowth(float growth) { this.growth = growth; }
}
