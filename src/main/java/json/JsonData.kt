package json

/** A JSON object payload (the type the API's JSON bodies and answers use). */
typealias JsonData = com.google.gson.JsonObject
