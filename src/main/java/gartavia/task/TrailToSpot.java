/*
 * Immutable value holding a varbit id, its value and a footprint number, with Lombok-generated
 * accessors and constructor.
 */
package gartavia.task;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public final class TrailToSpot {
    private final int varbitId;
    private final int value;
    private final int footprint;

    /**
     * For footprint 100, this gives the immutable set {100, 101}.
     */
    Set<Integer> footprintSet() {
        return ImmutableSet.of(footprint, footprint + 1);
    }
}
