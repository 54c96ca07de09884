// Stand-in for the payment SDK's Build (outside code): the build settings handed to Stripe.applyBuild; none are read here.
package com.sdk.build;

public class Build {
}
