// Stand-in for the payment SDK's Stripe (outside code): applyBuild only records the build on the instance.
package com.sdk.payment;

import com.sdk.build.Build;

public class Stripe {
    public Build build;

    public static void applyBuild(Stripe stripe, Build build) {
        stripe.build = build;
    }
}
