// Stand-in for TFC.
package net.dries007.tfc.common.entities;

public class EntityHelpers {
}
