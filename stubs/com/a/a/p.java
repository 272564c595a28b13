// Stand-in for Picasso's MemoryPolicy under its shortened name.
package com.a.a;

import com.squareup.picasso.MemoryPolicy;

public enum p {
    NO_CACHE(MemoryPolicy.NO_CACHE);

    final MemoryPolicy policy;

    p(MemoryPolicy policy) {
        this.policy = policy;
    }
}
