package BrilaLia;

/**
 * A sales-force sync token as the maker issued it (table forcavendatoken).
 */
public class BrilaLiaToken {

    /**
     * id stays 0 and token null until a row is loaded. BrilaLiaTokenDao returns exactly that state
     * when no row matches.
     */
    private int id;
    private String token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
