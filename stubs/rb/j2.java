// Stand-in for the unidentified helper the app names rb.j2: the text of the string resource of a
// name (an alarm's name with "_" for spaces), or the name itself when there is none.
package rb;

import android.content.Context;

import java.util.Locale;

public class j2 {
    /** lowerCase: look the name up in lower case. */
    public static String r(String name, Context context, boolean lowerCase) {
        String key = lowerCase ? name.toLowerCase(Locale.ENGLISH) : name;
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
