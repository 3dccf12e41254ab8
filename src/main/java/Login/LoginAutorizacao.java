package Login;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;

import Usuario.Usuario_2;

import java.awt.Frame;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Supervisor authorization. The message says what is being authorized; a user with a login types
 * login and password, and the action goes on only when that user holds the permission asked for,
 * or, for a discount, when the discount is within that user's limit. A wrong password or a user
 * without the right keeps the dialog open; Sair closes it refused.
 */
public class LoginAutorizacao extends LoginTelaUsuario {

    /**
     * Null until a user is accepted; sair clears it, so a refusal never hands back an earlier
     * user.
     */
    private Usuario_2 usuario = null;
    private double desconto = 0;
    private boolean descontoCR = false;

    public LoginAutorizacao(Frame parent, String mensagem) {
        super(parent, "AUTORIZAÇÃO", mensagem);
    }

    @Override
    protected void sair() {
        usuario = null;
        super.sair();
    }

    /**
     * Asks for a user holding this permission key (one of Usuario.Pode). True when one was
     * given; that user is then in getUsuario().
     */
    public boolean isPermissao(String permissao) {
        // The dialog is modal, so setVisible blocks until it closes and finalizado then holds the
        // answer.
        this.permissao = permissao;
        setVisible(true);
        return finalizado;
    }

    /**
     * Asks for a user whose sales discount limit (desconto_permitido) covers this percentage.
     */
    public boolean isSupervidorDesconto(double desconto) {
        this.desconto = desconto;
        // Leaves permissao as it is; the discount limit is checked in aceitar only while permissao
        // is null.
        this.descontoCR = false;
        setVisible(true);
        return finalizado;
    }

    /**
     * Asks for a user whose receivables discount limit (desconto_permitidocr) covers this
     * percentage.
     */
    public boolean isSupervidorDescontoCR(double desconto) {
        this.desconto = desconto;
        this.descontoCR = true;
        setVisible(true);
        return finalizado;
    }

    public Usuario_2 getUsuario() {
        return usuario;
    }

    @Override
    protected void aceitar() {
        try {
            Usuario_2 encontrado = confere();
            if (encontrado == null) {
                return;
            }
            // Only strictly greater fails: asked 10 with limit 10 passes; asked 12.5 with limit 10
            // shows "Permitido: 10.0 %".
            if (permissao == null && desconto > (descontoCR ? encontrado.getDesconto_permitidocr() : encontrado.getDesconto_permitido())) {
                jtf_login.requestFocus();
                new MsgTelaAtencao(null, "Desconto acima do permitido para este usuário\nPermitido: "
                        + (descontoCR ? encontrado.getDesconto_permitidocr() : encontrado.getDesconto_permitido()) + " %").setVisible(true);
            } else {
                usuario = encontrado;
                finalizado = true;
                dispose();
            }
        } catch (Exception ex) {
            // An error leaves the dialog open and finalizado unchanged.
            Logger.getLogger(LoginAutorizacao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao autorizar", ex, getClass(), "autorizar").setVisible(true);
        }
    }
}
