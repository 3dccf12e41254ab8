package Os;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Configuracao.Config;
import Login.LoginTelaVendedorCodigo;
import Login.LoginTelaVendedorSenha;

import Mensagens.MsgTelaAtencao;
import Mensagens.MsgTelaErro;
import Mensagens.MsgTelaOK;
import Mensagens.MsgTelaPergunta;
import Servico.Servico_2;

import CyroDor.CyroDor_2;
import Usuario.Usuario_2;

import Util.Funcoes;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

import newpackage.CampoTexto;
import newpackage.CampoValorNumerico;

public class OsTela extends javax.swing.JDialog {

private Os_2 osTemp = new Os_2();
    private Cliente_2 cliente = new Cliente_2();
    private ClienteDao clienteDao = new ClienteDao();
    private Usuario_2 vendedor = null;
    private Servico_2 servico = null;
    private OsDao osDao = new OsDao();
    private ArrayList<OsDet> listaProdutoDet = new ArrayList<>();
    private ArrayList<OsDet> listaServicoDet = new ArrayList<>();
    private ArrayList<Usuario_2> listaTecnicos = new ArrayList<>();
    private DefaultTableModel modeloProduto = null;
    private DefaultTableModel modeloServico = null;
    private boolean editar = false;

    private String tipoPrecoServico;

    private double totalProduto = 0;
    private double totalDescontoProd = 0;
    private double totalAcrescimoProd = 0;
    private double subTotalProd = 0;

    private double totalServico = 0;
    private double totalDescontoServ = 0;
    private double totalAcrescimoServ = 0;
    private double subTotalServico = 0;


    private Config parametros = CyroDor_2.getConfig();

  /**
   * Builds a service line from the current service fields. servico must already be set, since its
   * id, custo and unit are read here.
   */
  private OsDet carregaServico() {
        OsDet osServico = new OsDet();
        // The technic combo index is used directly on listaTecnicos, so the combo items must stay
        // in the same order as that list.
        osServico.setUsuario(listaTecnicos.get(jcb_servicoTecnico.getSelectedIndex()));
        osServico.setServico(servico);
        osServico.setId_produto(servico.getId());
        osServico.setId_usuario(listaTecnicos.get(jcb_servicoTecnico.getSelectedIndex()).getId());
        osServico.setTipo("SERV");
        // Item number is the row count before this row is added, so the first service gets "0" and
        // items count from zero.
        osServico.setItem(jtb_Servico.getRowCount() + "");

        osServico.setPreco_custo(servico.getPreco_custo());
        osServico.setPreco(jtf_servicoPreco.getValor());
        osServico.setDesconto(jtf_servicoDesconto.getValor());
        osServico.setTipo_preco(tipoPrecoServico);
        osServico.setQuantidade(jtf_servicoQnt.getValor());

        osServico.setTotal(osServico.getPreco() * osServico.getQuantidade());
        osServico.setDesc_forma((String) jcb_servicoTipoDesc.getSelectedItem().toString());
        osServico.setDesconto(jtf_servicoDesconto.getValor());

        // A fresh OsDet never has an acrescimo form set, so an empty string is stored instead of
        // null for the row and the save.
        if (osServico.getAcre_forma() == null) {
            osServico.setAcre_forma("");
        }

        /**
         * Calcula desconto no item
         */
        if (osServico.getDesc_forma().equals("%")) {
            // A "%" discount is turned into money from the line total, for example preco 50.00
            // times quantidade 2 gives total 100.00, and 10% gives desc_valor 10.00.
            osServico.setDesc_valor(Funcoes.descontoANBT(osServico.getTotal(), osServico.getDesconto()));
        } else if (osServico.getDesc_forma().equals("R$")) {
            osServico.setDesc_valor(osServico.getDesconto());

        }
        // Sub total is line total minus the money discount. Any other desc_forma leaves desc_valor
        // as it was, so the sub total equals the total.
        osServico.setSub_total((osServico.getTotal() - osServico.getDesc_valor()));
        return osServico;
    }

    /**
     * A row is added to listaServicoDet and to the table together, so list position and table row
     * stay aligned.
     */
    private void addServico() {
        if (validaServico()) {
            OsDet osServico = carregaServico();
            listaServicoDet.add(osServico);
            addServicoTab(osServico);
            jtf_servicoCod.requestFocus();
            controleTotalOs();
        }
    }

    private void addServicoTab(OsDet osServico) {
        modeloServico.addRow(new Object[]{
            Funcoes.formatoCodigo9(osServico.getId_produto()),
            osServico.getServico().getNome(),
            osServico.getUsuario().getLogin().toUpperCase(),
            Funcoes.formatoReal(osServico.getPreco()),
            Funcoes.formatoQuantidade3(osServico.getQuantidade()),
            osServico.getServico().getUnidade().getDescricao(),
            Funcoes.formatoReal(osServico.getTotal()),
            Funcoes.formatoReal(osServico.getDesc_valor()),
            Funcoes.formatoReal(osServico.getAcre_valor()),
            Funcoes.formatoReal(osServico.getSub_total())});
    }
    private OsObjeto carregaObjeto() {
        OsObjeto obj = new OsObjeto();
        obj.setCampo1(jtf_campo1.getText().toUpperCase());
        obj.setCampo2(jtf_campo2.getText().toUpperCase());
        obj.setCampo3(jtf_campo3.getText().toUpperCase());
        obj.setCampo4(jtf_campo4.getText().toUpperCase());
        obj.setCampo5(jtf_campo5.getText().toUpperCase());
        obj.setCampo6(jtf_campo6.getText().toUpperCase());
        obj.setCampo7(jtf_campo7.getText().toUpperCase());
        obj.setCampo8(jtf_campo8.getText().toUpperCase());
        obj.setCampo9(jtf_campo9.getText().toUpperCase());
        obj.setCampo10(jtf_campo10.getText().toUpperCase());
        return obj;

    }
       /**
        * Product and service totals come from the on screen labels and the running fields, so
        * controleTotalOs must have run after the last item change.
        */
       private Os_2 carregaOs() throws Exception {

        Os_2 os = new Os_2();
        os.setCliente(cliente);
        os.setId_cliente(cliente.getId());
        os.setId_usuario(vendedor.getId());
        os.setId_empresa(CyroDor_2.getEmpresaSistema().getId());
        // Each date field goes through the USA date conversion; empty masks are accepted by the
        // validation and passed on here.
        os.setDatahora_previsao(Funcoes.formataDataHoraUSA(jtf_dataHoraPrevisao.getText()));
        os.setDatahora_termino(Funcoes.formataDataHoraUSA(jtf_dataHoraTermino.getText()));
        os.setDatahora_entrega(Funcoes.formataDataHoraUSA(jtf_dataHoraEntrega.getText()));
        // Open time is taken from the server clock, not from the abertura field; on edit
        // fechamento puts back the stored time.
        os.setData_hora(Funcoes.getDataHoraSrv());
        os.setSituacao(jcb_situacao.getSelectedItem().toString());
        os.setPrioridade(jcb_prioridade.getSelectedItem().toString());
        os.setAtendimento(jcb_atendimento.getSelectedItem().toString());
        os.setDefeito(jtf_defeito.getText().toUpperCase());
        os.setDiagnostico(jtf_diagnostico.getText().toUpperCase());
        os.setObs(jtf_obs.getText().toUpperCase());

        os.setTotal_prod(jlb_totalProd.getValor());
        os.setDesc_prod(totalDescontoProd);
        os.setAcre_prod(totalAcrescimoProd);
        os.setSubtotal_prod(subTotalProd);

        os.setTotal_serv(jlb_totalServico.getValor());
        os.setDesc_serv(totalDescontoServ);
        os.setAcre_serv(totalAcrescimoServ);
        os.setSubtotal_serv(subTotalServico);

        os.setTotal(totalProduto + totalServico);
        os.setTotal_geral(jlb_totalSubTotal.getValor());


        os.setAtendimento(jcb_atendimento.getSelectedItem().toString());
        return os;
    }
    /**
     * Collects every failure into one message instead of stopping at the first, and leaves the tab
     * of the last failing check selected.
     */
    private boolean validaOs() {
        String msg = "";
        boolean valida = true;
        if ((!isObjetoValido())) {
            msg += "Não existe(m) objeto(s) na ordem de serviço\n";
            jTabbedPane1.setSelectedIndex(4);
            valida = false;
        }

        // Verifica datas
        if (jtf_dataHoraAbertura.getText().equals("  /  /       :  :  ") | jtf_dataHoraAbertura.getText().equals("00/00/0000 00:00:00")) {
            jtf_dataHoraAbertura.setText(Funcoes.getDataHoraPCBrasil());
        } else if (!Funcoes.validaDataHoraAceitaVazil(jtf_dataHoraAbertura.getText())) {
            msg += "Data hora abertura inválido\n";
            jTabbedPane1.setSelectedIndex(0);
            jtf_dataHoraAbertura.setText("");
            jtf_dataHoraAbertura.requestFocus();
            valida = false;

        }


        if (!Funcoes.validaDataHoraAceitaVazil(jtf_dataHoraPrevisao.getText())) {
            msg += "Data hora previsão inválida\n";
            jTabbedPane1.setSelectedIndex(0);
            jtf_dataHoraPrevisao.setText("");
            jtf_dataHoraPrevisao.requestFocus();
            valida = false;
        }
        if (!Funcoes.validaDataHoraAceitaVazil(jtf_dataHoraTermino.getText())) {
            msg += "Data hora término inválido\n";
            jTabbedPane1.setSelectedIndex(0);
            jtf_dataHoraTermino.requestFocus();
            jtf_dataHoraTermino.setText("");
            valida = false;
        }
        if (!Funcoes.validaDataHoraAceitaVazil(jtf_dataHoraEntrega.getText())) {
            msg += "Data hora entrega inválido\n";
            jTabbedPane1.setSelectedIndex(0);
            jtf_dataHoraEntrega.setText("");
            jtf_dataHoraEntrega.requestFocus();
            valida = false;
        }



        if (!valida) {
            new MsgTelaAtencao(null, msg).setVisible(true);
        }
        return valida;
    }
     private void validaSolicitaVendedor() {
        // Only "CODIGO" and "SENHA" ask for a seller; any other setting keeps the seller already
        // set.
        if (parametros.getOs_tipo_solicitar_vendedor().equals("CODIGO")) {
            LoginTelaVendedorCodigo loginVendedorTela = new LoginTelaVendedorCodigo(null);
            loginVendedorTela.AbreTela();
            if (loginVendedorTela.isFinalizado()) {
                vendedor = loginVendedorTela.getVendedor();
                osTemp.setId_usuario(vendedor.getId());


                // Only product lines get the new seller id; service lines keep their technic as
                // user.
                for (OsDet produtoDet : listaProdutoDet) {
                    produtoDet.setId_usuario(vendedor.getId());
                }

            }
        } else if (parametros.getOs_tipo_solicitar_vendedor().equals("SENHA")) {
            LoginTelaVendedorSenha loginVendedorSenha = new LoginTelaVendedorSenha(null);
            loginVendedorSenha.AbreTela();
            if (loginVendedorSenha.isFinalizado()) {
                vendedor = loginVendedorSenha.getVendedor();
                osTemp.setId_usuario(vendedor.getId());

                for (OsDet produtoDet : listaProdutoDet) {
                    produtoDet.setId_usuario(vendedor.getId());
                }

            }
        }
    }

    /**
     * The OS is loaded before validation, so a wrong date string can throw from carregaOs before
     * validaOs shows its message.
     */
    private void fechamento(String tipo) {
        try {
            Os_2 os = carregaOs();
            OsObjeto osObjeto = carregaObjeto();
            if (validaOs()) {
                // The seller prompt runs after loading, so on a new OS a seller chosen here only
                // reaches the save through osTemp.
                validaSolicitaVendedor();
                // On edit the stored id, user and open time are kept, so saving overwrites the
                // same OS instead of making a new one.
                if (editar) {
                    os.setId(osTemp.getId());
                    os.setId_usuario(osTemp.getId_usuario());
                    os.setData_hora(osTemp.getData_hora());

                    os.setStatus(tipo);

                } else {

                    // Zero means no seller was chosen in the prompt, so the session user from novo
                    // stays on the OS.
                    if (osTemp.getId_usuario() != 0) {
                        os.setId_usuario(osTemp.getId_usuario());
                    }

                    os.setStatus(tipo);
                }
                // The same insert call is used for new and edited OS; the id set above is what
                // tells them apart.
                osDao.inserirOS(os, listaProdutoDet, listaServicoDet, osObjeto );
                controleImpressao(os);
                novo();

            }
        } catch (Exception e) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, e);
            new MsgTelaErro(null, true, "Erro ao Salvar", e, this.getClass(), "fechamento").setVisible(true);
        }
    }

    /**
     * Resets the screen for a new OS with the final customer and the session user as seller.
     */
    private void novo() {

        try {

            editar = false;
            cliente = clienteDao.getClienteFinal();

            jtf_dataHoraAbertura.setEnabled(true);
            jTabbedPane1.setSelectedIndex(0);

            // Deixa liberado o campo desconto
            controlePodeDarDescontoProduto(true);
            // Limpa objetos instanciados
            listaProdutoDet.clear();
            listaServicoDet.clear();
            // Lists and table models are cleared together so list index and table row keep
            // matching.
            modeloProduto.setNumRows(0);
            modeloServico.setNumRows(0);
            // Totals are recalculated after the clear so the labels read zero before the next OS.
            controleTotalOs();
            vendedor = CyroDor_2.getUsuario();
            setCliente();

            jtf_dataHoraAbertura.setText("");
            jtf_dataHoraPrevisao.setText("");
            jtf_dataHoraTermino.setText("");
            jtf_dataHoraEntrega.setText("");
            jrf_codigos.setText("");
            jcb_situacao.setSelectedIndex(0);
            jcb_prioridade.setSelectedIndex(0);
            jcb_atendimento.setSelectedIndex(0);
            jtf_defeito.setText("");
            jtf_diagnostico.setText("");
            jtf_obs.setText("");


            limpaProduto();
            limpaServico();

            setObjteto(new OsObjeto());

        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Novo", ex, this.getClass(), "novo").setVisible(true);
        }
    }

    /**
     * Escape first brings focus back to the search field on the product or service tab; only a
     * second press asks to leave.
     */
    private void sair() {
        // Se estiver na aba produto coloca foco na caixa texto para pesquisar produto por barras
        if (!jtf_produtoIntBarras.isFocusOwner() & jTabbedPane1.getSelectedIndex() == 2) {
            jtf_produtoIntBarras.requestFocus();
        } else if (!jtf_servicoCod.isFocusOwner() & jTabbedPane1.getSelectedIndex() == 3) {
            jtf_servicoCod.requestFocus();
            // Se estiver na aba servico coloca foco na caixa texto para colocar codigo
        } else if (editar) {
            if (new MsgTelaPergunta(null, true, "Ordem de serviço em edição, deseja sair sem salvar ?").pergunta()) {
                dispose();
            }
        } else if (new MsgTelaPergunta(null, true, "Deseja sair ?").pergunta()) {
            dispose();
        }
    }

    /**
     * Without the permission nothing is deleted; with it, a new OS just asks to start over, since
     * there is nothing saved to delete.
     */
    private void excluir() {
        try {
            if (!CyroDor_2.getUsuario().getPermissoes().contains("OS_EXCLUIR")) {
                new MsgTelaAtencao(null, "Você não tem permissão suficiente para esta Operação").setVisible(true);
            } else if (editar) {
                if (new MsgTelaPergunta(null, true, "Deseja Excluir OS OC-" + Funcoes.formatoCodigo9(osTemp.getId()) + "\nDefinitivamente do Sistema ?").pergunta()) {
                    // The deleting user and server time are recorded on osTemp before the delete
                    // call.
                    osTemp.setId_usuarioex(CyroDor_2.getUsuario().getId());
                    osTemp.setData_horaex(Funcoes.getDataHoraSrv());
                    osDao.excluir(osTemp);
                    new MsgTelaOK(null, "OS excluída com sucesso").setVisible(true);
                    novo();
                }
            } else if (new MsgTelaPergunta(null, true, "Deseja iniciar uma nova OS ?").pergunta()) {
                novo();

            }
        } catch (Exception ex) {
            Logger.getLogger(OsTela.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Erro ao Excluir OS", ex, this.getClass(), "excluirOs").setVisible(true);
        }
    }


    private JComboBox jcb_atendimento;
    private JComboBox jcb_prioridade;
    private JComboBox jcb_servicoTecnico;
    private JComboBox jcb_servicoTipoDesc;
    private JComboBox jcb_situacao;
    private CampoValorNumerico jlb_totalProd;
    private CampoValorNumerico jlb_totalServico;
    private CampoValorNumerico jlb_totalSubTotal;
    private CampoTexto jrf_codigos;
    private JTabbedPane jTabbedPane1;
    private JTable jtb_Servico;
    private CampoTexto jtf_campo1;
    private CampoTexto jtf_campo10;
    private CampoTexto jtf_campo2;
    private CampoTexto jtf_campo3;
    private CampoTexto jtf_campo4;
    private CampoTexto jtf_campo5;
    private CampoTexto jtf_campo6;
    private CampoTexto jtf_campo7;
    private CampoTexto jtf_campo8;
    private CampoTexto jtf_campo9;
    private JFormattedTextField jtf_dataHoraAbertura;
    private JFormattedTextField jtf_dataHoraEntrega;
    private JFormattedTextField jtf_dataHoraPrevisao;
    private JFormattedTextField jtf_dataHoraTermino;
    private JTextArea jtf_defeito;
    private JTextArea jtf_diagnostico;
    private JTextArea jtf_obs;
    private CampoTexto jtf_produtoIntBarras;
    private CampoTexto jtf_servicoCod;
    private CampoValorNumerico jtf_servicoDesconto;
    private CampoValorNumerico jtf_servicoPreco;
    private CampoValorNumerico jtf_servicoQnt;
}
