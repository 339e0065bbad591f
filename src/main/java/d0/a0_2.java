package d0;

import h0.c2_2;

public interface a0_2 {
    /**
     * Implementations run during composition with the caller's composer and changed flags.
     */
    c2_2<f2.d_2> a(v.k_2 source, h0.g_2 composer, int changed);
}
