// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Codec<A> {
    /**
     * Returns the value itself instead of a DataFixerUpper DataResult, and takes no DynamicOps.
     */
    A parse(com.google.gson.JsonElement json);

    default RecordCodecBuilder<Object, A> fieldOf(String name) { return json -> parse(json.get(name)); }
}
