/*
 * Combines the latest values of two sources into one output.
 */
package com.lanvozo.shipper.utils.merge;

public interface MergeHandle<OUT, IN0, IN1> {
    OUT merge(IN0 data, IN1 other);
}
