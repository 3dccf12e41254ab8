package Gourmet;

import Usuario.Usuario_2;

/**
 * Header of a gourmet record with its ids, opening and closing times, totals and owning user. Sums
 * such as total_gorjeta are stored values; this class never derives them from detail rows.
 */
public class Gourmet_2 {

    private int id =0;
    private int id_melviRix =0;
    private int id_usuario =0;
    private int id_empresa =0;
    private String apelido;
    /**
     * Starts as an empty string, while datahora_fechamento starts as null; callers should check
     * each field in its own way.
     */
    private String datahora_abertura = "";
    private String datahora_fechamento = null;
    private String datahora_ultimopedido;
    /**
     * Held as a double, so fractional values are accepted without rounding.
     */
    private double num_pessoas =0;
    /**
     * A String even though it holds a count, so no arithmetic applies until the caller parses it.
     */
    private String quantidade_iten;
    private double total_gorjeta;
    private double total_cover;   
    private double total = 0;
    private double subtotal;
    private String status = "";
    private String obs;
    private String usuario_login;
    
    private Usuario_2 usuario;
    
    /**
     * Stored apart from total_gorjeta; setting the percentage does not recalculate any total.
     */
    private double percentual_gorjeta;
    
    {
        // Runs before every constructor, so a new instance never returns null for apelido,
        // usuario_login or usuario until a setter puts null in.
        apelido = "";
        usuario_login = "";
        // Each instance gets its own Usuario_2, so no two records share one user object unless a
        // caller shares it through setUsuario.
        usuario = new Usuario_2();
    }
    
    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the id_melviRix
     */
    public int getId_melviRix() {
        return id_melviRix;
    }

    /**
     * @param id_melviRix the id_melviRix to set
     */
    public void setId_melviRix(int id_melviRix) {
        this.id_melviRix = id_melviRix;
    }

    /**
     * @return the id_usuario
     */
    public int getId_usuario() {
        return id_usuario;
    }

    /**
     * @param id_usaurio the id_usuario to set
     */
    public void setId_usuario(int id_usaurio) {
        this.id_usuario = id_usaurio;
    }

    /**
     * @return the datahora_abertura
     */
    public String getDatahora_abertura() {
        return datahora_abertura;
    }

    /**
     * @param datahora_abertura the datahora_abertura to set
     */
    public void setDatahora_abertura(String datahora_abertura) {
        this.datahora_abertura = datahora_abertura;
    }

    /**
     * @return the datahora_fechamento
     */
    public String getDatahora_fechamento() {
        return datahora_fechamento;
    }

    /**
     * @param datahora_fechamento the datahora_fechamento to set
     */
    public void setDatahora_fechamento(String datahora_fechamento) {
        this.datahora_fechamento = datahora_fechamento;
    }

    /**
     * @return the num_pessoas
     */
    public double getNum_pessoas() {
        return num_pessoas;
    }

    /**
     * @param num_pessoas the num_pessoas to set
     */
    public void setNum_pessoas(double num_pessoas) {
        this.num_pessoas = num_pessoas;
    }

    /**
     * @return the total
     */
    public double getTotal() {
        return total;
    }

    /**
     * @param total the total to set
     */
    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the usuario
     */
    public Usuario_2 getUsuario() {
        return usuario;
    }

    /**
     * @param usuario the usuario to set
     */
    public void setUsuario(Usuario_2 usuario) {
        // Replaces the default user made at construction; passing null makes getUsuario return
        // null.
        this.usuario = usuario;
    }

    /**
     * @return the obs
     */
    public String getObs() {
        return obs;
    }

    /**
     * @param obs the obs to set
     */
    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * @return the apelido
     */
    public String getApelido() {
        return apelido;
    }

    /**
     * @param apelido the apelido to set
     */
    public void setApelido(String apelido) {
        this.apelido = apelido;
    }

    /**
     * @return the usuario_login
     */
    public String getUsuario_login() {
        return usuario_login;
    }

    /**
     * @param usuario_login the usuario_login to set
     */
    public void setUsuario_login(String usuario_login) {
        this.usuario_login = usuario_login;
    }

    /**
     * @return the datahora_ultimopedido
     */
    public String getDatahora_ultimopedido() {
        return datahora_ultimopedido;
    }

    /**
     * @param datahora_ultimopedido the datahora_ultimopedido to set
     */
    public void setDatahora_ultimopedido(String datahora_ultimopedido) {
        this.datahora_ultimopedido = datahora_ultimopedido;
    }

    /**
     * @return the quantidade_iten
     */
    public String getQuantidade_iten() {
        return quantidade_iten;
    }

    /**
     * @param itens the quantidade_iten to set
     */
    public void setQuantidade_iten(String itens) {
        this.quantidade_iten = itens;
    }

    /**
     * @return the id_empresa
     */
    public int getId_empresa() {
        return id_empresa;
    }

    /**
     * @param id_empresa the id_empresa to set
     */
    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    /**
     * @return the total_gorjeta
     */
    public double getTotal_gorjeta() {
        return total_gorjeta;
    }

    /**
     * @param total_gorjeta the total_gorjeta to set
     */
    public void setTotal_gorjeta(double total_gorjeta) {
        this.total_gorjeta = total_gorjeta;
    }

    public double getTotal_cover() {
        return total_cover;
    }

    public void setTotal_cover(double total_cover) {
        this.total_cover = total_cover;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public double getPercentual_gorjeta() {
        return percentual_gorjeta;
    }

    public void setPercentual_gorjeta(double percentual_gorjeta) {
        this.percentual_gorjeta = percentual_gorjeta;
    }

}
