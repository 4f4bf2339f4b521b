package com.dorriza.base.network.repo

/**
 * Outcome of a Resource: SUCCESS or ERROR.
 */
abstract class Status
