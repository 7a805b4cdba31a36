package com.jalroza.domain.models

/**
 * A header row of the rewards list.
 */
data class HeaderRewards(val title: String)
