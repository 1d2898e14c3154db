// Stand-in for F1.c0_2, part of a library internal that only other library code reaches: just the
// members the code names.
package F1;

public class c0_2 {
}
