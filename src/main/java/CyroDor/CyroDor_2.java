/*
 * Holds application-wide state in static fields: the current user, the company, the machine, the
 * cash register, and one configuration object each for the Nfe, Nfce, Mde, Mdfe, Cte and
 * connection code, plus fixed version, build, site and footer text. Other code reads and replaces
 * these through static getters and setters, so every caller shares the same instances. Several
 * fields start null, so startup code must call their setters before the dependent getters are
 * used.
 */
package CyroDor;

import Caixa.Caixa_2;

import Conecxao.ConexaoConfig;

import Configuracao.Config;
import Configuracao.ConfigPdv;

import Cte.CteConfig;

import Empresa.Empresa_2;

import Mde.MdeConfig;

import Mdfe.MdfeConfig;

import Nfce.NfceConfig;
import Nfce.NfceConfigSerie;

import Nfe.NfeConfig;

import Pc.Pc_2;

import Usuario.Usuario_2;

import javax.swing.ImageIcon;

public class CyroDor_2 {
    /**
     * Starts null, so getTelaPrincipal returns null until setTelaPrincipal is called.
     */
    private static ImageIcon TelaPrincipal = null;
    /**
     * Starts as a fresh Usuario_2 rather than null, and setUsuario replaces it as a whole.
     */
    private static Usuario_2 usuario=new Usuario_2();
    private static String IDPC;
    /**
     * These paths are fixed once, at class load, from the working directory.
     * Changing the working directory later does not update them.
     */
    private static String logoSoftHouse=System.getProperty("user.dir")+"/lib/lc_logoSofthouse.gif";
    private static String logoSoftHouseBrasao=System.getProperty("user.dir")+"/lib/lc_logoSofthouseBrasao.gif";
    private static String logoTelaPrincipal=System.getProperty("user.dir")+"/lib/lc_logoPrincipal.gif";
    /**
     * versao is a compile-time constant, so it already has its value when rodape below is
     * initialised through getVersao().
     */
    private static final String versao="V3.2.0";
    private static final String build="2003/2026";
    private static final String site="www.softhouse.example";
    /**
     * Built once at class load; nothing later changes the footer text.
     */
    private static final String rodape="Desenvolvido por Softhouse Exemplo - "+getVersao();
    /**
     * empresaSistema, config, configPdv, nfceConfig, nfceConfigSerie and IDPC start null, while
     * the fields from nfeConfig down are created eagerly and are non-null before any setter runs.
     */
    private static Empresa_2 empresaSistema;
    private static Config config;
    private static ConfigPdv configPdv;
    private static NfceConfig nfceConfig;
    private static NfceConfigSerie nfceConfigSerie;
    private  static NfeConfig nfeConfig=new NfeConfig();
    private  static MdeConfig mdeConfig=new MdeConfig();
    private  static MdfeConfig mdfeConfig=new MdfeConfig();
    private  static CteConfig cteConfig=new CteConfig();
    private static ConexaoConfig conexaoConfig=new ConexaoConfig();
    private static Pc_2 pc=new Pc_2();
    /**
     * One field backs both getCaixa/setCaixa and getCaixaNaoFiscal/setCaixaNaoFiscal, so either
     * pair reads or replaces the same register object.
     */
    private static Caixa_2 caixaNaoFiscal=new Caixa_2();

    public static NfeConfig getNfeConfig() {
        return nfeConfig;
    }

    public static void setNfeConfig(NfeConfig nfeConfig) {
        CyroDor_2.nfeConfig = nfeConfig;
    }

    public static Caixa_2 getCaixa() {
        return caixaNaoFiscal;
    }

    public static void setCaixa(Caixa_2 caixaNaoFiscal) {
        CyroDor_2.caixaNaoFiscal = caixaNaoFiscal;
    }

    public static ImageIcon getTelaPrincipal() {
        return TelaPrincipal;
    }

    public static void setTelaPrincipal(ImageIcon TelaPrincipal) {
        CyroDor_2.TelaPrincipal = TelaPrincipal;
    }

    public static String getVersao() {
        return versao;
    }

    public static String getSite() {
        return site;
    }

    /**
     * Requires setEmpresaSistema to have run; while empresaSistema is null the getFantasia call
     * throws NullPointerException. For a fantasia of "Loja" the result is " / Loja  << V3.2.0 >>
     * ", with the spaces kept.
     */
    public static String getTitulo(){
        return " / "+empresaSistema.getFantasia()+"  << "+versao+" >>  ";
    }
    public static Usuario_2 getUsuario() {
        return usuario;
    }
    public static void setUsuario(Usuario_2 usuario) {
        CyroDor_2.usuario = usuario;
    }
    /**
     * Nothing is set here: it only reports whether the current usuario's getPermissoes() result
     * contains the given name. It reads whatever usuario holds at call time, so a later setUsuario
     * changes the answer.
     */
    public static boolean setPermissoes(String nomePermissao){
        return usuario.getPermissoes().contains(nomePermissao);

    }

    /**
     * Has the same precondition as getTitulo: empresaSistema must be set, or this throws
     * NullPointerException.
     */
    public static ImageIcon getLogo(){
        return empresaSistema.getLogoImageIcon();
    }

    public static String getRodape() {
        return rodape;
    }

    public static Empresa_2 getEmpresaSistema() {
        return empresaSistema;
    }

    /**
     * These setters swap the shared reference, and code that already fetched the old object keeps
     * using it.
     */
    public static void setEmpresaSistema(Empresa_2 empresaSistema) {
        CyroDor_2.empresaSistema = empresaSistema;
    }

    public static String getIDPC() {
        return IDPC;
    }

    public static void setIDPC(String IDPC) {
        CyroDor_2.IDPC = IDPC;
    }

    public static Pc_2 getPc() {
        return pc;
    }

    public static void setPc(Pc_2 pc) {
        CyroDor_2.pc = pc;
    }

    public static ConfigPdv getConfigPdv() {
        return configPdv;
    }

    public static void setConfigPdv(ConfigPdv configPdv) {
        CyroDor_2.configPdv = configPdv;
    }

    public static String getLogoSoftHouse() {
        return logoSoftHouse;
    }

    public static String getLogoSoftHouseBrasao() {
        return logoSoftHouseBrasao;
    }

    public static String getLogoTelaPrincipal(){
        return logoTelaPrincipal;
    }

    public static NfceConfig getNfceConfig() {
        return nfceConfig;
    }

    public static void setNfceConfig(NfceConfig nfceConfig) {
        CyroDor_2.nfceConfig = nfceConfig;
    }

    public static NfceConfigSerie getNfceConfigSerie() {
        return nfceConfigSerie;
    }

    public static void setNfceConfigSerie(NfceConfigSerie nfceConfigSerie) {
        CyroDor_2.nfceConfigSerie = nfceConfigSerie;
    }

    public static MdeConfig getMdeConfig() {
        return mdeConfig;
    }

    public static void setMdeConfig(MdeConfig mdeConfig) {
        CyroDor_2.mdeConfig = mdeConfig;
    }

    public static MdfeConfig getMdfeConfig() {
        return mdfeConfig;
    }

    public static void setMdfeConfig(MdfeConfig mdfeConfig) {
        CyroDor_2.mdfeConfig = mdfeConfig;
    }

    public static Caixa_2 getCaixaNaoFiscal() {
        return caixaNaoFiscal;
    }

    public static void setCaixaNaoFiscal(Caixa_2 caixaNaoFiscal) {
        CyroDor_2.caixaNaoFiscal = caixaNaoFiscal;
    }

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config config) {
        CyroDor_2.config = config;
    }
    public static String getBuild(){
        return build;
    }

    public static ConexaoConfig getConexaoConfig() {
        return conexaoConfig;
    }

    /**
     * Replacing this affects every later caller of getConexaoConfig; nothing here checks the new
     * object before storing it.
     */
    public static void setConexaoConfig(ConexaoConfig conexaoConfig) {
        CyroDor_2.conexaoConfig = conexaoConfig;
    }

    public static CteConfig getCteConfig() {
        return cteConfig;
    }

    public static void setCteConfig(CteConfig cteConfig) {
        CyroDor_2.cteConfig = cteConfig;
    }
}
