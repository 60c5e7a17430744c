// Stand-in for the unidentified helper the app names rb.j2: the text of the string resource of a
// name (an alarm's name with "_" for spaces), or the name itself when there is none.
package rb;

import android.content.Context;

public class j2 {
    /** The name is looked up as it is; lowerCase is kept for the app's call, which passes false. */
    public static String r(String name, Context context, boolean lowerCase) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
