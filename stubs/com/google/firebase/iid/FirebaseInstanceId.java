// Stand-in for com.google.firebase:firebase-iid. Version 21.1.0 resolves from Maven Central, but
// getInstance() needs a FirebaseApp set up from the project's google-services configuration, which
// this project has not got, and deleteInstanceId() then calls Google's servers. This keeps the
// app's instance id in memory; deleting it makes a new one, as the real library does.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String id = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Blocking in the real library, which throws IOException when the server can't be reached. */
    public synchronized void deleteInstanceId() throws IOException {
        // Here it never blocks or throws: it just swaps in a new random UUID.
        id = UUID.randomUUID().toString();
    }
}
