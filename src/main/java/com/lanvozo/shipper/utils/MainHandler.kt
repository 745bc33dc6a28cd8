package com.lanvozo.shipper.utils

import android.os.Handler
import android.os.Looper

/** The main thread's handler, for work posted from callbacks on other threads. */
object MainHandler : Handler(Looper.getMainLooper())
