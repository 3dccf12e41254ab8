/*
 * Declares an empty public class BrilaLiaArq with no fields or methods.
 */
package BrilaLia;

public class BrilaLiaArq {
}
