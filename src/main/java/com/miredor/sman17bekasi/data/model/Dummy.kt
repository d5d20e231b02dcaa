package com.miredor.sman17bekasi.data.model

/**
 * Placeholder row of the questionnaire, and the body type of responses whose content is not read.
 */
class Dummy(
    var text: String? = null
)
