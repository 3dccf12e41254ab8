/*
 * Plain holder of one load's header as stored: the vehicle and user ids, the date-time text of
 * each step, the weight, total and status, plus two display names. It keeps no rules between
 * fields. For instance, setting datahora_baixa does not set id_usuarioBaixa or status, so whoever
 * changes the load sets each related field.
 */
package Brivotro;

/**
 * Header of one load (table brivotro): vehicle, driver and helpers, dates of leaving, closing and
 * cancelling, weight and total. motorista and veiculo are names read for the list.
 */
public class Brivotro_2 {

    private int id = 0;
    private int id_empresa = 0;
    private int id_veiculo = 0;
    /**
     * Each user id is 0 on a new object, the same as Java's default, and nothing here treats 0 as
     * special.
     */
    private int id_usuario = 0;
    /**
     * The closing and cancelling users are separate from the date-times below. The class does not
     * check that a cancelled load has a cancelling user.
     */
    private int id_usuarioBaixa = 0;
    private int id_usuarioCancel = 0;
    private int id_usuarioMotorista = 0;
    /**
     * Helpers are four fixed fields rather than a list, so a load holds at most four helper ids
     * besides the driver.
     */
    private int id_usuarioAjudante = 0;
    private int id_usuarioAjudante2 = 0;
    private int id_usuarioAjudante3 = 0;
    private int id_usuarioAjudante4 = 0;
    /**
     * All date-times are plain strings stored unparsed, and an unset one is null. No order between
     * data_hora, leaving, closing and cancelling is checked.
     */
    private String data_hora;
    private String datahora_saida;
    private String datahora_baixa;
    /**
     * Its accessors keep the same spelling: getDatahota_cancel and setDatahota_cancel.
     */
    private String datahota_cancel;
    private String obs;
    /**
     * peso and total are stored as given; no code here sums them from the load's products.
     */
    private double peso = 0;
    private double total = 0;
    /**
     * status is free text, and no set of allowed values is enforced here.
     */
    private String status;
    /**
     * Both names are only set here, never looked up from the ids; nothing ties motorista to
     * id_usuarioMotorista.
     */
    private String motorista;
    private String veiculo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_empresa() {
        return id_empresa;
    }

    public void setId_empresa(int id_empresa) {
        this.id_empresa = id_empresa;
    }

    public int getId_veiculo() {
        return id_veiculo;
    }

    public void setId_veiculo(int id_veiculo) {
        this.id_veiculo = id_veiculo;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
    }

    public int getId_usuarioBaixa() {
        return id_usuarioBaixa;
    }

    public void setId_usuarioBaixa(int id_usuarioBaixa) {
        this.id_usuarioBaixa = id_usuarioBaixa;
    }

    public int getId_usuarioCancel() {
        return id_usuarioCancel;
    }

    public void setId_usuarioCancel(int id_usuarioCancel) {
        this.id_usuarioCancel = id_usuarioCancel;
    }

    public int getId_usuarioMotorista() {
        return id_usuarioMotorista;
    }

    public void setId_usuarioMotorista(int id_usuarioMotorista) {
        this.id_usuarioMotorista = id_usuarioMotorista;
    }

    public int getId_usuarioAjudante() {
        return id_usuarioAjudante;
    }

    public void setId_usuarioAjudante(int id_usuarioAjudante) {
        this.id_usuarioAjudante = id_usuarioAjudante;
    }

    public int getId_usuarioAjudante2() {
        return id_usuarioAjudante2;
    }

    public void setId_usuarioAjudante2(int id_usuarioAjudante2) {
        this.id_usuarioAjudante2 = id_usuarioAjudante2;
    }

    public int getId_usuarioAjudante3() {
        return id_usuarioAjudante3;
    }

    public void setId_usuarioAjudante3(int id_usuarioAjudante3) {
        this.id_usuarioAjudante3 = id_usuarioAjudante3;
    }

    public int getId_usuarioAjudante4() {
        return id_usuarioAjudante4;
    }

    public void setId_usuarioAjudante4(int id_usuarioAjudante4) {
        this.id_usuarioAjudante4 = id_usuarioAjudante4;
    }

    public String getData_hora() {
        return data_hora;
    }

    public void setData_hora(String data_hora) {
        this.data_hora = data_hora;
    }

    public String getDatahora_saida() {
        return datahora_saida;
    }

    public void setDatahora_saida(String datahora_saida) {
        this.datahora_saida = datahora_saida;
    }

    public String getDatahora_baixa() {
        return datahora_baixa;
    }

    public void setDatahora_baixa(String datahora_baixa) {
        this.datahora_baixa = datahora_baixa;
    }

    public String getDatahota_cancel() {
        return datahota_cancel;
    }

    public void setDatahota_cancel(String datahota_cancel) {
        this.datahota_cancel = datahota_cancel;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public double getPeso() {
        return peso;
    }

    public void setPeso(double peso) {
        this.peso = peso;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMotorista(String motorista) {
        this.motorista = motorista;
    }

    public void setVeiculo(String veiculo) {
        this.veiculo = veiculo;
    }

}
