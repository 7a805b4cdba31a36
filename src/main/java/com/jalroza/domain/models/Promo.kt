package com.jalroza.domain.models

/**
 * A promo picked from a list (PromoListener).
 */
class Promo
