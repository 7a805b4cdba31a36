package com.jalroza.domain.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Two decimals, a point and no grouping (1234.5 gives "1234.50"), so the text parses back as a
 * Double; callers put the "$" in front.
 */
val currencyFormat: NumberFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
