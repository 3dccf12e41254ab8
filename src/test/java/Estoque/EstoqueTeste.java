package Estoque;

import CyroDor.SessaoTeste;

import java.awt.Frame;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import static CyroDor.SessaoTeste.sql;

/**
 * Shared ground of the stock tests: a fresh database behind the licence (session filled as the
 * start does), the operation natures, stock places, a second company and two products the stock
 * jobs need, and helpers to read balances and to answer the program's dialogs.
 */
public class EstoqueTeste {

    /**
     * Ids of the seeded products and stock places; DEPOSITO is inserted below, and place 1 is
     * taken as already present.
     */
    public static final int ARROZ = 100001;
    public static final int QUEIJO = 100002;
    public static final int LOJA = 1;
    public static final int DEPOSITO = 2;

    /** Messages of the modal dialogs the program showed (and that were closed as a user would). */
    public static final List<String> dialogos = new CopyOnWriteArrayList<>();

    /** What the user types or picks in the program's next input dialogs, in order. */
    public static final List<Object> respostas = new CopyOnWriteArrayList<>();

    public static void abre(String banco) throws Exception {
        SessaoTeste.abre(banco);
        // Each row holds id, name, operation and movement, and the ids are the ones the tests pass
        // to setId_sytebex.
        Object[][] naturezas = {{1, "ENTRADA COMPRA", "Entrada", "E"}, {2, "SAIDA PERDA", "Saida", "S"}, {3, "TRANSFERENCIA EMPRESA", "Saida", "S"},
            {4, "TRANSFERENCIA LOCAL", "Saida", "S"}, {5, "DEVOLUCAO VENDA", "Entrada", "E"}, {14, "INVENTARIO ENTRADA", "Entrada", "E"}, {15, "INVENTARIO SAIDA", "Saida", "S"}};
        // Cleared first, so the table holds exactly these natures under these ids.
        sql("delete from sytebex");
        for (Object[] n : naturezas) {
            sql("insert into sytebex (id,nome,tipooperacao,tipomovimentacao,movimentaestoque,geracreditoicms,geracreditopiscofins,calculacustomedio,ativo,"
                    + "abatecreditoicmspiscofinscusto,considera_frete_baseicms,considera_ipi_baseicms,considera_outrasdespesas_baseicms,considera_seguro_baseicms,"
                    + "pode_excluiricmsbasecalcpiscofins,pode_excluiricmsdesonbasecalcpiscofins,onerosa,usa_cclasstriboperacao) values (?,?,?,?,'S','S','S','S','1','N','N','N','N','N','N','N','N','N')", n);
        }
        // insert ignore leaves any row already there with its old values.
        sql("insert ignore into localestoque (id,ativo,id_empresa,nome) values (2,'1',1,'DEPOSITO')");
        // The second company is the destination of the transfers between companies.
        sql("insert ignore into empresa (id,fantasia,razao_social,cnpj,ativo) values (2,'FILIAL CENTRO','FILIAL CENTRO LTDA','11.222.333/0001-81','1')");
        sql("insert ignore into unidade (id,descricao,ativo) values (1,'UN','1')");
        sql("insert ignore into fabricante (id,nome,ativo) values (1,'FABRICA A','1')");
        sql("insert ignore into categoria (id,nome,ativo) values (1,'MERCEARIA','1')");
        sql("insert ignore into veiculo (id,nome) values (1,'VUC ABC-1234')");
        sql("insert ignore into fornecedor (id,nome,razao_social,cnpj_cpf,id_estado,tipo_fornecedor,ativo) values (3,'DISTRIBUIDORA SUL','DISTRIBUIDORA SUL LTDA','33.000.167/0001-01',1,'DISTRIBUIDOR','1')");
        // The barcodes are what the XML import links items by.
        sql("insert ignore into produto (id,nome,codigo,codigo_barras,preco_venda,preco_custo,custo_medio,preco_compra,ativo,id_unidade,id_fabricante,id_categoria,id_subcategoria,"
                + "id_fornecedor,pode_balanca,pode_fracionado,qtd_diasvalidade,estoque_minimo,margem_ideal,qtd_minimapv2,qtd_minimapv3,qtd_minimapv4,pode_atualizarncm) values "
                + "(100001,'ARROZ TIPO 1 5KG','100001','7891000100011',25.90,5.00,5.00,5.00,'1',1,1,1,0,3,'N','N','0',5,30,0,0,0,'N'),"
                + "(100002,'QUEIJO MINAS KG','1234','2000000012346',39.90,24.00,24.00,24.00,'1',1,1,1,0,3,'S','S','15',2,40,0,0,0,'N')");
        // every modal dialog the program opens is closed, keeping its text, as a user pressing OK
        SessaoTeste.robo(dialogos, w -> {
            JOptionPane op = SessaoTeste.acha(w, JOptionPane.class, c -> true);
            // An option pane is answered only while an answer is queued; otherwise it is closed
            // like any other modal dialog.
            if (op != null && !respostas.isEmpty()) {
                // the text and the choice offered first, then the answer
                dialogos.add(SessaoTeste.texto(w) + op.getInitialSelectionValue());
                // Answers are taken in order, and each is used once.
                op.setInputValue(respostas.remove(0));
                op.setValue(JOptionPane.OK_OPTION);
            } else if (w instanceof JDialog && ((JDialog) w).isModal() && SessaoTeste.acha(w, JFileChooser.class, c -> true) == null) {
                dialogos.add(SessaoTeste.texto(w));
                w.dispose();
            }
        });
    }

    public static double saldo(int empresa, int local, int produto) throws Exception {
        return new EstoqueDao().getEstoqueSaldoLocalEstoque(empresa, local, produto);
    }

    /** Puts a starting balance in place the way a counted inventory would leave it. */
    public static void saldoInicial(int local, int produto, double quantidade) throws Exception {
        EstoqueSaldo s = new EstoqueSaldo();
        s.setId_empresa(1);
        s.setId_localestoque(local);
        s.setId_produto(produto);
        s.setQuantidade(quantidade);
        s.setDatahora_alteracao(Util.Funcoes.getDataHoraSrv());
        EstoqueDao dao = new EstoqueDao();
        // Updates first, and inserts only when no row changed, meaning there was no balance yet
        // for that place and product.
        if (dao.alteraEstoqueSaldoMais(s) != 1) {
            dao.inserirEstoqueSaldoMais(s);
        }
    }

    /** Titles of the report viewers the program opened; they are closed. */
    public static List<String> fechaVisualizadores() {
        List<String> titulos = new CopyOnWriteArrayList<>();
        for (Window w : Window.getWindows()) {
            // Only frames on screen are taken; disposing them means the next call sees only
            // viewers opened after it.
            if (w instanceof Frame && w.isShowing()) {
                titulos.add(((Frame) w).getTitle());
                w.dispose();
            }
        }
        return titulos;
    }
}
