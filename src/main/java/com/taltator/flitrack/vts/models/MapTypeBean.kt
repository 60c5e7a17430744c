/*
 * Wraps the pickable map types in one list so they are stored as one object.
 */
package com.taltator.flitrack.vts.models

/** The map types the user may pick from, kept as JSON in preferences. */
data class MapTypeBean(
    var types: ArrayList<TypesEntity> = ArrayList()
) {
    data class TypesEntity(
        var typeId: Int = 0,
        var name: String = ""
    )
}
