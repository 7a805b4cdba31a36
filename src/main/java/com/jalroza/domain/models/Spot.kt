package com.jalroza.domain.models

/**
 * A spot looked up by id (SpotUseCase).
 */
class Spot
