package ObteZo;

/**
 * Farmácia Popular settings of one company (table fPopConfig): the pharmacy's login and password
 * at the government service, the service environment and the payment method the Ministry's share
 * is received under.
 */
public class FPopConfig {

    /**
     * Ids start at zero and the texts at null until the record is filled in.
     */
    private int id = 0;
    private String login = null;
    /**
     * Held as given; it is the password at the government service, alongside login.
     */
    private String senha = null;
    private String ambiente = null;
    /**
     * Payment method the Ministry's share is received under.
     */
    private int id_pagamento = 0;
    private int id_empresa = 0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    public int getId_pagamento() {
        return id_pagamento;
    }

    public void setId_pagamento(int id_pagamento) {
        this.id_pagamento = id_pagamento;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }
}
