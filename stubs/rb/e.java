// Stand-in for the unidentified toast-style library the app names rb.e: the toast styles.
package rb;

public enum e {
    RETRO
}
