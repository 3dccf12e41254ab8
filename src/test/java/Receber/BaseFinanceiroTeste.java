package Receber;

import Conecxao.GenericDAO;

import CyroDor.CyroDor_2;
import CyroDor.SessaoTeste;

import java.sql.ResultSet;
import java.time.LocalDate;

/**
 * Database and session shared by the receivables, payables, slip and cash book tests: a fresh
 * database made by the start, the session filled as the start fills it, the seeded user, a company
 * with 0,33 % interest a day and a 2 % fine, and one client, account plan and movement account.
 */
public class BaseFinanceiroTeste {

    public static final String BANCO = "lc_test_financeiro";
    public static int idCliente;
    public static int idPlanoContas;
    public static int idTalbeVex;

    /**
     * Makes the database of these tests, fills the session and seeds it.
     */
    public static void prepara() throws Exception {
        SessaoTeste.abre(BANCO);
        // 0,33% a day and a 2% fine. Ten days late on 100,00 gives 3,30 of interest plus 2,00.
        SessaoTeste.sql("update empresa set juros_diario = ?, multa = ?, id_cidades = ?, id_estados = ? where id = ?", 0.33, 2.0, 20, 20, 1);
        // Reloaded so the session sees the new rates. Updating the table alone leaves the
        // session's copy unchanged.
        CyroDor_2.setEmpresaSistema(new Empresa.EmpresaDao().getEmpresa(1));
        // Clients 1 and 2 stand for the final consumer; the test client comes after them.
        idCliente = 10;
        SessaoTeste.sql("insert into cliente (id,ativo,nome,cpf_cnpj,endereco,numero,bairro,cep,id_cidade,id_estado,tipo,limite_credito) values (?,?,?,?,?,?,?,?,?,?,?,?)",
                idCliente, "1", "JOAO DA SILVA", "123.456.789-09", "RUA DAS FLORES", "10", "CENTRO", "01001-000", 20, 20, "F", 1000.0);
        idPlanoContas = insere("insert into planocontas (ativo,categoria_conta,codigo,modo_conta,nome,tipo_conta) values (?,?,?,?,?,?)",
                "1", "RECEITA", "1.01", "A", "VENDAS A PRAZO", "RECEITA");
        // id_contabancaria 0 leaves the movement account tied to no bank account.
        idTalbeVex = insere("insert into talbevex (ativo,id_contabancaria,nome) values (?,?,?)", "1", 0, "CAIXA GERAL");
    }

    /**
     * Whether a report viewer with this title is showing; it is closed.
     */
    public static boolean fechaVisualizador(String titulo) {
        // Every matching frame is closed, not only the first.
        boolean achou = false;
        for (java.awt.Frame f : java.awt.Frame.getFrames()) {
            if (f.isShowing() && titulo.equals(f.getTitle())) {
                achou = true;
                f.dispose();
            }
        }
        return achou;
    }

    public static int insere(String sql, Object... valores) throws Exception {
        SessaoTeste.sql(sql, valores);
        // MySQL's id generated by the insert just made.
        ResultSet rs = new GenericDAO().pesquisar("select last_insert_id()");
        rs.next();
        return rs.getInt(1);
    }

    /**
     * A receivable of the test client, open, of the given value, due the given days from today.
     */
    public static Receber_2 conta(double valor, int diasVencimento, String documento) throws Exception {
        // Status CA is open. A negative diasVencimento gives an overdue title.
        Receber_2 r = new Receber_2();
        r.setId_empresa(1);
        r.setId_cliente(idCliente);
        r.setId_usuario(1);
        r.setId_pagamento(46);
        r.setId_planocontas(idPlanoContas);
        r.setId_talbevex(idTalbeVex);
        r.setTipo("FD");
        r.setStatus("CA");
        r.setDocumento(documento);
        r.setLancamento(LocalDate.now() + " 08:00:00");
        r.setEmissao(LocalDate.now().toString());
        r.setVencimento(LocalDate.now().plusDays(diasVencimento).toString());
        r.setParcela("1/1");
        r.setValor_original(valor);
        new ReceberDao().inserir(r);
        // The highest id is taken as the row just inserted. It is reread through getListaReceber
        // so interest, fine and corrected value come filled.
        ResultSet rs = new GenericDAO().pesquisar("select max(id) from receber");
        rs.next();
        return new ReceberDao().getListaReceber("r.id = " + rs.getInt(1)).get(0);
    }
}
