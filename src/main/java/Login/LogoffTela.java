package Login;

import CyroDor.CyroDor_2;

import Mensagens.MsgTelaErro;

import Usuario.Usuario_2;

import java.awt.Frame;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Changes the session user without leaving the screen: the new user types login and password and
 * must hold the screen's permission key. On success the session user (CyroDor_2) is replaced; Sair
 * keeps the current user.
 */
public class LogoffTela extends LoginTelaUsuario {

    public LogoffTela(Frame parent, String permissao) {
        super(parent, "LOGOFF", "Troca de usuário");
        // Set after super() so confere() checks it; a null key lets in any user with the right
        // password.
        this.permissao = permissao;
    }

    public boolean isLogado() {
        return finalizado;
    }

    @Override
    protected void aceitar() {
        try {
            Usuario_2 encontrado = confere();
            if (encontrado != null) {
                // The session user changes only after confere() passes; Sair or an error keeps the
                // current one.
                CyroDor_2.setUsuario(encontrado);
                finalizado = true;
                dispose();
            }
        } catch (Exception ex) {
            Logger.getLogger(LogoffTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao trocar usuário", ex, getClass(), "logar").setVisible(true);
        }
    }
}
