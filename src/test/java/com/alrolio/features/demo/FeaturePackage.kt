package com.alrolio.features.demo

/** The package of a feature module "demo", as a split would bring it. */
class FeaturePackage : com.facebook.react.ReactPackage
