/*
 * Stand-in for the licence library's key decoder (LC_PRIME), which is the maker's and cannot be had.
 * No key is made or accepted here: every key is refused, so the licence checks of Pc.PcDao stay in force.
 */
package LC_PRIME;

public class PrimeFuncoes {

    /**
     * Would decode a registration key into "serial expiry modules ...". Always refuses.
     */
    public String d(String chave) throws Exception {
        throw new Exception("Chave de registro não reconhecida");
    }
}
