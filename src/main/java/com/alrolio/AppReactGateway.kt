/*
 * A ReactGateway over the given React host, adding nothing to it.
 */
package com.alrolio

import com.facebook.react.ReactHost
import com.reactnativenavigation.react.ReactGateway

class AppReactGateway(reactHost: ReactHost) : ReactGateway(reactHost)
