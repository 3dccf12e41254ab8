/*
 * Declares an empty public class PbmProcessos with no declared members.
 */
package Pbm;

public class PbmProcessos {
}
