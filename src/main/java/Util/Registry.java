/*
 * Reads and writes per-user settings under fixed keys in the java.util.prefs user root; each read
 * falls back to a default when its key is absent. validaRegistryDH works on a stored date-time. On
 * the first run it stores the server's current value. Later runs use the inherited database
 * connection to check that the stored moment lies before the server's now(), and show a warning
 * dialog if it does not.
 */
package Util;

import Mensagens.MsgTelaAtencao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.prefs.Preferences;

public class Registry  extends GeradorDao{

    public void gravarDH() throws Exception {
        Preferences p = Preferences.userRoot();
        p.put("LCDHI", Funcoes.getDataHoraSrv());
    }

    public void gravarLocalArquivoBalanca(String local) throws Exception {
        Preferences p = Preferences.userRoot();
        p.put("LC_LOCAL_ARQUIVO_BALANCA", local);
    }

    public void gravarLocalArquivoNorteBex(String local) throws Exception {
        Preferences p = Preferences.userRoot();
        p.put("LC_LOCAL_ARQUIVO_TERMINAL_CONSULTA", local);
    }

    public void gravarLocalArquivoBancoRetorno(String local) throws Exception {
        Preferences p = Preferences.userRoot();
        p.put("LC_LOCAL_ARQUIVO_BANCO_RETORNO", local);
    }
    
    public void gravarUltimaEtiquetaSelecionada(String etiqueta) throws Exception {
        Preferences p = Preferences.userRoot();
        p.put("LC_ULTIMA_ETIQUETA_SELECIONADA", etiqueta);
    }

    public void gravarValorSangriaDashboard(double valorSangria) throws Exception {
        Preferences p = Preferences.userRoot();
        // Stored as text; lerValorSangriaDashboard parses it back with getDouble, which returns
        // 0.0 when the text is missing or not a number.
        p.put("LC_DASHBOARD_PDV_VALOR_SANGRIA", String.valueOf(valorSangria));
    }

    public void gravarGourmetSenhaPainelSequencial(int numeroSequencial) throws Exception {
        Preferences p = Preferences.userRoot();
        p.putInt("LC_GOURMET_SENHA_PAINEL_SEQUENCIAL", numeroSequencial);
    }

    public String lerDH() {
        Preferences p = Preferences.userRoot();
        // null means no value has been stored yet, and validaRegistryDH treats that as a first
        // run.
        String dado = p.get("LCDHI", null);
        return dado;
    }

    public String lerLocalArquivoBalanca() {
        Preferences p = Preferences.userRoot();
        String dado = p.get("LC_LOCAL_ARQUIVO_BALANCA", "C:\\Acme Software");
        return dado;
    }

    public String lerLocalArquivoNorteBex() {
        Preferences p = Preferences.userRoot();
        String dado = p.get("LC_LOCAL_ARQUIVO_TERMINAL_CONSULTA", "C:\\Acme Software");
        return dado;
    }

    public String lerLocalArquivoBancoRetorno() {
        Preferences p = Preferences.userRoot();
        String dado = p.get("LC_LOCAL_ARQUIVO_BANCO_RETORNO", "C:\\Acme Software");
        return dado;
    }
    
    public String lerUltimaEtiquetaSelecionada() {
        Preferences p = Preferences.userRoot();
        String dado = p.get("LC_ULTIMA_ETIQUETA_SELECIONADA", "Selecione");
        return dado;
    }

    public int lerGourmetSenhaPainelSequencial() {
        Preferences p = Preferences.userRoot();
        // Defaults to 1 when no number has been stored.
        return p.getInt("LC_GOURMET_SENHA_PAINEL_SEQUENCIAL", 1);
    }

    public double lerValorSangriaDashboard() {
        Preferences p = Preferences.userRoot();
        return p.getDouble("LC_DASHBOARD_PDV_VALOR_SANGRIA", 0.0);
    }

    /**
     * Returns true on a first run after storing the server time, and true when isValida accepts
     * the stored value; otherwise it shows the warning and returns false.
     */
    public boolean validaRegistryDH() throws Exception {
        boolean val = false;
        String ler = lerDH();
        System.out.println("LER:" + ler);
        if (ler == null) {
            gravarDH();
            val = true;
        } else {
            if (isValida(ler)) {
                val = true;
            } else {
                new MsgTelaAtencao(null, "Data Inválida de abertura\n" + ler).setVisible(true);
                val = false;
            }
        }
        return val;

    }

    private boolean isValida(String data) throws Exception {
        // The same stored text fills both placeholders. datediff compares days and timediff gives
        // a signed time, which concat turns into text so that its sign can be tested.
        PreparedStatement stmt = getConnection().prepareStatement("select datediff(?, now()) as data, concat(timediff(?, now()),'') as hora;");
        stmt.setString(1, data);
        stmt.setString(2, data);
        ResultSet rs = stmt.executeQuery();
        boolean val;
        if (rs.next()) {
            // The value is valid only when the stored day is today or earlier and the time
            // difference is negative. One hour before now gives 0 and -01:00:00 and is accepted;
            // one hour ahead gives 0 and 01:00:00 and is rejected.
            if (rs.getInt("data") <= 0 && rs.getString("hora").contains("-")) {
                // getInt maps SQL NULL to 0, so the text form is checked to tell a NULL day
                // difference apart from a real zero.
                if (rs.getString("data") == null) {
                    val = false;
                } else {
                    val = true;
                }
            } else {
                val = false;
            }
        } else {
            val = false;
        }
        rs.close();
        stmt.close();

        return val;
    }

}
