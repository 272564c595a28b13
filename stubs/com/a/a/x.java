// Stand-in for Picasso's RequestCreator under its shortened name: hands each call on to it.
package com.a.a;

import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class x {

    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    public x a(Transformation transformation) {
        request.transform(transformation);
        return this;
    }

    public x a(p policy, p... additional) {
        MemoryPolicy[] more = new MemoryPolicy[additional.length];
        for (int i = 0; i < additional.length; i++) {
            more[i] = additional[i].policy;
        }
        request.memoryPolicy(policy.policy, more);
        return this;
    }

    public void a(ImageView target) {
        request.into(target);
    }
}
