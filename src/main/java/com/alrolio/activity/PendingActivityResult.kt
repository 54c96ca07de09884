/*
 * An activity result kept as its request code, result code and optional intent.
 */
package com.alrolio.activity

import android.content.Intent

data class PendingActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
