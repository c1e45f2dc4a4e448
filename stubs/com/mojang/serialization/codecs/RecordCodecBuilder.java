// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public interface RecordCodecBuilder<O, F> {
    F decode(JsonObject json);

    /**
     * The getter is ignored here, whereas DataFixerUpper keeps it for encoding.
     */
    default <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) { return this::decode; }

    default <B> P2<O, F, B> and(RecordCodecBuilder<O, B> next) {
        return (inst, constructor) -> json -> constructor.apply(decode(json), next.decode(json));
    }

    static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return json -> builder.apply(new Instance<>()).decode(json.getAsJsonObject());
    }

    final class Instance<O> {
    }

    interface P2<O, A, B> {
        RecordCodecBuilder<O, O> apply(Instance<O> inst, BiFunction<A, B, O> constructor);
    }
}
